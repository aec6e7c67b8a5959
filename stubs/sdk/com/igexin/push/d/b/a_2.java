package com.igexin.push.d.b;

/** Stand-in for an obfuscated Getui push SDK request (d.b.a_2) that push/f/b/e_2 queues. */
public class a_2 {

    public a_2() {
    }
}
