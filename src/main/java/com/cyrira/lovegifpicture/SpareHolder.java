/*
 * An empty package-private class with no fields or methods.
 */
package com.cyrira.lovegifpicture;

class SpareHolder {
}
