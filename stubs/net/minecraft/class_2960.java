// Stand-in for the game's Identifier (Yarn: Identifier): a namespace and a path.
package net.minecraft;

public final class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    /**
     * No character check, unlike the game's Identifier, which throws on invalid ones.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace + ":" + path);
    }

    @Override
    public String toString() {
        return id;
    }
}
