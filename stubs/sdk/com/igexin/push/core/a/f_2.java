package com.igexin.push.core.a;

/**
 * Stand-in for an obfuscated Getui push SDK singleton (core.a.f_2) that push/f/b/e_2 asks before
 * its hourly check: C() refreshes, a(time) tells whether that time is in a quiet period, n()
 * whether the check is due. Here: nothing to refresh, never quiet, never due.
 */
public class f_2 {

    private static final f_2 instance = new f_2();

    public static f_2 a() {
        return instance;
    }

    public void C() {
    }

    public boolean a(long time) {
        return false;
    }

    public boolean n() {
        return false;
    }
}
