package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): the configuration of a measurement source, held by views/SourceHolder. */
public class SourceConfig {
}
