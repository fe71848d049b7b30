package com.weldavia.tkworld.adapter;

/**
 * Only ToolboxFragment's field type; the grid is filled by CountryAdapter.
 */
public class CountryListAdapter {
}
