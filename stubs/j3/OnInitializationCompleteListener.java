// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the start-up listener.
package j3;

public interface OnInitializationCompleteListener {

    void a(InitializationStatus initializationStatus);
}
