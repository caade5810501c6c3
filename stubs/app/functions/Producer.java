// Stand-in for Kotlin's Function0 under its renamed name.
package app.functions;

public interface Producer {
    Object invoke();
}
