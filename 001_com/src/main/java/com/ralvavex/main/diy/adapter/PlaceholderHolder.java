/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.ralvavex.main.diy.adapter;

class PlaceholderHolder {
}
