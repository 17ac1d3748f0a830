/*
 * Abstract single-step task; subclasses put their whole work in execute.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/** A task that runs its step when executed (NoOpTask is one). */
public abstract class BaseTask {
    public abstract void execute();
}
