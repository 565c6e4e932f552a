/*
 * Final class with no members or behavior.
 */
package com.mivorio.dev24957.app43275;

public final class Placeholder
{
}
