/*
 * Stand-in for the ad service's placement modes; the pages only ever pass NONE, no ad placed.
 */
package top.free.hero.games;

enum LayoutMode {
  NONE
}
