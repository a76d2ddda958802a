/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.mimelix.coloring.games.preschool;

public abstract class AbstractBase {
}
