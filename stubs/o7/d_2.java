// Stand-in for an unserved SDK's callback interface that KeyEventForwarder implements (no member is called).
package o7;

public interface d_2 {
}
