// Stand-in for Firebase's ComponentFactory.
package G3;

public interface e {
    Object resolve(u_2 container);
}
