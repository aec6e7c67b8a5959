package com.igexin.push.core;

/**
 * Stand-in for an obfuscated Getui push SDK singleton (core.f_2) that push/f/b/e_2 reads:
 * h().d() a state (0 = idle) and f().c() a delay in milliseconds (one hour here).
 */
public class f_2 {

    private static final f_2 instance = new f_2();

    public static f_2 a() {
        return instance;
    }

    public State h() {
        return new State();
    }

    public Delay f() {
        return new Delay();
    }

    /** h(): the connection state. */
    public static class State {
        public int d() {
            return 0;
        }
    }

    /** f(): the check delay. */
    public static class Delay {
        public long c() {
            return 3600000L;
        }
    }
}
