package api;

import container.AppContainer;

/**
 * Shared single instance; adds no members to AppContainer.
 */
public final class FontHolder extends AppContainer {
    public static final FontHolder INSTANCE = new FontHolder();
}
