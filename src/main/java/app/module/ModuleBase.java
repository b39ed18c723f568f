package app.module;

/** A module class named in the manifest. */
public interface ModuleBase {
}
