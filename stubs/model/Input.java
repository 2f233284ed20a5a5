// Stand-in for a library's input model type that CompatUtils.applyFunction passes through (no caller reaches it).
package model;

public class Input {
}
