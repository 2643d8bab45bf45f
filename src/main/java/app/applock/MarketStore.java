/*
 * The two app market targets the code distinguishes.
 */
package app.applock;

public enum MarketStore
{
  AndroidMarket, AmazonMarket;
}
