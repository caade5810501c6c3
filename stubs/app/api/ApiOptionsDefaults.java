// Stand-in for Play services' Api.ApiOptions.NoOptions under its renamed name.
package app.api;

public enum ApiOptionsDefaults { NONE }
