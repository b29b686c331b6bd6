// Stand-in for the AppBrain common library's callback: plain replacement so the project's code
// runs.
package cmn;

public interface p {
    void a(Object result);
}
