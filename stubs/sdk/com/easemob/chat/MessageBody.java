package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK's MessageBody: what a message carries (text, a file, a
 * place). Subclasses hold one kind each.
 */
public abstract class MessageBody {
}
