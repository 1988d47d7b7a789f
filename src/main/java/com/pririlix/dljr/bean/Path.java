/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.pririlix.dljr.bean;

public class Path {
}
