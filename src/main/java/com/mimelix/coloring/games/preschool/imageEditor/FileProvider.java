/*
 * Subclasses the AndroidX FileProvider without adding behavior.
 */
package com.mimelix.coloring.games.preschool.imageEditor;

public class FileProvider extends androidx.core.content.FileProvider {

}
