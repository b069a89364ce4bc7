package org.lzh.framework.updatepluginlib;

/**
 * Stand-in for UpdatePlugin's UpdateBuilder (not served): the called members only. The library
 * checks the update source of its global config, and the app sets none (its screens ask
 * app/version themselves), so a check has nothing to look at.
 */
public class UpdateBuilder {

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check() {
    }
}
