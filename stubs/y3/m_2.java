// Stand-in for Play Billing's PurchasesUpdatedListener (the app implements no method of it).
package y3;

public interface m_2 {
}
