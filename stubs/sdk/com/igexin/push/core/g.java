package com.igexin.push.core;

/**
 * Stand-in for the Getui push SDK's obfuscated state flags (core.g) that push/f/b/e_2 reads. No
 * push connection exists here, so they stay false and e_2 only reschedules itself.
 */
public class g {

    public static boolean k_2;
    public static boolean l;
    public static boolean m_2;
    public static boolean o;
}
