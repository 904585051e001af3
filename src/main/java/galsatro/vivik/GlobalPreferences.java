/*
 * Mutable holder for app-wide settings; the application object sets unitsMetrics.
 */
package galsatro.vivik;

public class GlobalPreferences {

    public boolean unitsMetrics;
    public int nightMode;
}
