/*
 * A plain holder for the force_upgrade value. toString leaves out content, and getIsForce exposes
 * isForce under a bean-style getter name.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * The "force_upgrade" remote-config value: where to get the new version, what it brings, and
 * whether the old one may go on.
 */
public final class AppUpdateBean {
    public boolean isForce;
    public String url;
    public String content;

    public boolean getIsForce() {
        return isForce;
    }

    @Override
    public String toString() {
        return "AppUpdateBean(isForce=" + isForce + ", url=" + url + ")";
    }
}
