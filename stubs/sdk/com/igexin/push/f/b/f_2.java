package com.igexin.push.f.b;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Getui push SDK's obfuscated timed task (f.b.f_2), superclass of e_2: made with
 * a delay in milliseconds; a() is its work, a(delay, unit) sets when it runs next (kept in
 * getDelay(); nothing runs it here), b() its kind, c() and d() its start and stop hooks.
 */
public abstract class f_2 {

    public boolean A;
    private long delay;

    protected f_2(long delay) {
        this.delay = delay;
    }

    protected abstract void a();

    public void a(long delay, TimeUnit unit) {
        this.delay = unit.toMillis(delay);
    }

    public long getDelay() {
        return delay;
    }

    public abstract int b();

    public void c() {
    }

    public abstract void d();
}
