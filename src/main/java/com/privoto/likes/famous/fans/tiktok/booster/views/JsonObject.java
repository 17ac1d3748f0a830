/*
 * Gson object element that keeps its members in insertion order. Equality and hash code depend
 * only on the member map. deepCopy builds a new object and deep-copies each member value
 * recursively, so changes to the copy do not reach the original's members.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObject extends JsonElement {
    public final LinkedHashMap<String, JsonElement> members = new LinkedHashMap<>();

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members));
    }

    public int hashCode() {
        return this.members.hashCode();
    }

    @Override
    public JsonObject deepCopy() {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : this.members.entrySet()) {
            copy.members.put(entry.getKey(), entry.getValue().deepCopy());
        }
        return copy;
    }
}
