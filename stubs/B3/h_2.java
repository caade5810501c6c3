// Stand-in for Firebase's library-version extractor: which value it reads.
package B3;

public final class h_2 {
    public final int H;

    public h_2(int kind) {
        H = kind;
    }
}
