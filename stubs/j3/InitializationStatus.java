// Stand-in for the Google Mobile Ads SDK, which no registry here serves: second name of the start-up state.
package j3;

public class InitializationStatus {
}
