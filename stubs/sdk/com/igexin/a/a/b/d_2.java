package com.igexin.a.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated Getui push SDK queue (a.a.b.d_2) that push/f/b/e_2 uses: a(item)
 * queues, d() sends the queue (here it is only emptied).
 */
public class d_2 {

    private static final d_2 instance = new d_2();
    private final List<Object> queue = new ArrayList<Object>();

    public static d_2 c() {
        return instance;
    }

    public synchronized void a(Object item) {
        queue.add(item);
    }

    public synchronized void d() {
        queue.clear();
    }
}
