package com.google.android.apps.edu.nfcprogrammer.util;

/**
 * Manages hub NFC availability
 */
public class NfcManager {
  private NfcCallback nfcCallback;
  private boolean screenVisible;
  private boolean studentReady;
  private boolean networkReady;
  private boolean provisioningReady;
  private boolean provisioningLimitReached;
  private boolean betweenBumps;
  private boolean nfcEnabled;

  /**
   * NFC is on only when all four readiness flags hold and neither the limit nor betweenBumps is
   * set. Every flag starts false, so NFC starts off.
   */
  private void updateNfcStatus() {
    boolean nfcShouldBeEnabled =
        screenVisible && studentReady && networkReady && provisioningReady
            && !provisioningLimitReached && !betweenBumps;

    // Only changes reach the callback, so repeating a setter with the same value causes no
    // duplicate enable or disable.
    if (nfcShouldBeEnabled != nfcEnabled) {
      if (nfcCallback != null) {
        if (nfcShouldBeEnabled) {
          nfcCallback.enableNfc();
        } else {
          nfcCallback.disableNfc();
        }
        // With no callback the state is not recorded, so a callback set later still receives the
        // pending change.
        nfcEnabled = nfcShouldBeEnabled;
      }
    }
  }

  /**
   * NFC callback setter
   * @param nfcCallback Write-only callback to enable/disable NFC
   */
  public void setNfcCallback(NfcCallback nfcCallback) {
    // Applies the current flags right away to the new callback.
    this.nfcCallback = nfcCallback;
    updateNfcStatus();
  }

  /**
   * @param screenVisible Setter - true if screen is current visible to the user
   */
  public void setScreenVisible(boolean screenVisible) {
    this.screenVisible = screenVisible;
    updateNfcStatus();
  }

  /**
   * @param studentReady Setter - one of students in the list is ready for the provisioning
   */
  public void setStudentReady(boolean studentReady) {
    this.studentReady = studentReady;
    updateNfcStatus();
  }

  /**
   * @param networkReady Setter - hub is connected to the Internet(GCM plane)
   */
  public void setNetworkReady(boolean networkReady) {
    this.networkReady = networkReady;
    updateNfcStatus();
  }

  /**
   * @param provisioningReady Setter - hub is ready to start provisioning
   */
  public void setProvisioningReady(boolean provisioningReady) {
    this.provisioningReady = provisioningReady;
    updateNfcStatus();
  }

  /**
   * @param provisioningLimitReached Setter - number of provisioned devices has reached the limit
   */
  public void setProvisioningLimitReached(boolean provisioningLimitReached) {
    this.provisioningLimitReached = provisioningLimitReached;
    updateNfcStatus();
  }

  /**
   * @param betweenBumps Setter - hub is not currently provisioning a device
   */
  public void setBetweenBumps(boolean betweenBumps) {
    this.betweenBumps = betweenBumps;
    updateNfcStatus();
  }

  /**
   * Write-only callback to enable/disable NFC
   */
  public interface NfcCallback {
    void enableNfc();

    void disableNfc();
  }
}
