package com.igexin.push.a;

/** Stand-in for an obfuscated Getui push SDK class: j.a, a log tag. */
public class j {

    public static String a = "PushSdk";
}
