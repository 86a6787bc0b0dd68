/*
 * Empty package-private class with no members or behaviour.
 */
package com.evmeria.lock.ui;

class PlaceholderActivity {

}
