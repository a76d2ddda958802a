/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.mimelix.coloring.games.preschool.ads;

public abstract class AdBase{
}
