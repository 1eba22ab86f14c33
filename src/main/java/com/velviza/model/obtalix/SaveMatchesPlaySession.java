package com.velviza.model.obtalix;

/**
 * A saved session match (SessionMatchName row): the same fields as a saved Khai-Lagai match.
 */
public class SaveMatchesPlaySession extends SaveMatchesCalculator {
}
