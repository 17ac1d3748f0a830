package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class JsonObject extends JsonElement {
    public final ArrayMap2<String, JsonElement> members = new ArrayMap2<>();

    /**
     * Two objects are equal when their member maps are equal, and hashCode uses that same map.
     */
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members));
    }

    public int hashCode() {
        return this.members.hashCode();
    }
}
