package com.evnevex.guide.data.entity;

/**
 * One star level of the guide level list (no caller reads its fields yet).
 */
public class LevelMap {
}
