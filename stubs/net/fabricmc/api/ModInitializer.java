package net.fabricmc.api;

/** Stand-in for Fabric loader's ModInitializer. */
public interface ModInitializer {
    void onInitialize();
}
