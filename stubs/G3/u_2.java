// Stand-in for Firebase's ComponentContainer.
package G3;

public interface u_2 {
    Object a(Class type);
}
