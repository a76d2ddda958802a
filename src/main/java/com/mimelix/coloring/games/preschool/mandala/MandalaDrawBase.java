/*
 * Empty abstract base type with no members.
 */
package com.mimelix.coloring.games.preschool.mandala;

public abstract class MandalaDrawBase{

}
