/*
 * Empty subclass of Capacitor's BridgeActivity, so every behavior is inherited unchanged.
 */
package com.valbetia.mobile;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
