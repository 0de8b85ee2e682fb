/*
 * The outcome of a check; cancelled results carry UNKNOWN.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

enum DiagnosticsStatus {
  UNKNOWN,
  SUCCESS,
  WARNING,
  ERROR
}
