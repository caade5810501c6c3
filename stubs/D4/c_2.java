// Stand-in for Remote Config's ConfigCacheClient: the cached container task.
package D4;

public final class c_2 {
    public Q2.i c;
}
