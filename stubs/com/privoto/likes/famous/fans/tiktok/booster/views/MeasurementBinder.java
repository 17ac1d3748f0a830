package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;
import java.util.Map;

/** Stand-in for a Google measurement SDK internal (not served): the measurement service binder; views/EventQueryCallable queries its engine's store. */
public class MeasurementBinder {
    public final Engine engine;

    public MeasurementBinder(Engine engine) {
        this.engine = engine;
    }

    public interface Engine {
        void ensureStarted();

        Store getStore();
    }

    public interface Store {
        List<Map<String, Object>> queryEvents(String appId, String name, String origin);
    }
}
