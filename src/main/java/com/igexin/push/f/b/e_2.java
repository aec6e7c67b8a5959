/*
 * Keeps one lazily built instance. Its a() checks several g flags and two results from
 * com.igexin.push.core.a.f_2, then passes a delay to the inherited a(long, TimeUnit): 3600000 ms
 * when any check fails, or 1800000 ms after a run that passes.
 */
package com.igexin.push.f.b;

import com.igexin.push.a.j;
import com.igexin.push.core.g;

import java.util.concurrent.TimeUnit;

public class e_2 extends f_2 {

  private static final String a;
  private static e_2 b;

  static {
    a = j.a;
  }

  private e_2() {
    super(3600000L);
    A = true;
  }

  public static e_2 g() {
    if (b == null) {
      b = new e_2();
    }
    return b;
  }

  @Override
  protected void a() {
    com.igexin.push.core.a.f_2.a().C();
    boolean a = com.igexin.push.core.a.f_2.a().a(System.currentTimeMillis());
    boolean n = com.igexin.push.core.a.f_2.a().n();
    if (!g.k_2 || !g.l || !g.m_2 || g.o || a || !n || g.o) {
      a(3600000L, TimeUnit.MILLISECONDS);
      return;
    }
    int d = com.igexin.push.core.f_2.a().h().d();
    // Only d equal to 0 gets past this test; a new a_2 is then passed to d_2.c().a before d() is
    // called on the same object.
    if (d != 1 && d == 0) {
      com.igexin.a.a.b.d_2.c().a(new com.igexin.push.d.b.a_2());
      com.igexin.a.a.b.d_2.c().d();
    }
    a(1800000L, TimeUnit.MILLISECONDS);
  }

  @Override
  public final int b() {
    return -2147483641;
  }

  @Override
  public void c() {
    super.c();
  }

  @Override
  public void d() {}

  public void h() {
    a(com.igexin.push.core.f_2.a().f().c(), TimeUnit.MILLISECONDS);
  }
}
