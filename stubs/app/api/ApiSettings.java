// Stand-in for Play services' GoogleApi.Settings.DEFAULT_SETTINGS under its renamed name.
package app.api;

public enum ApiSettings { DEFAULT }
