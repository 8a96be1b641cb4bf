package app.billing;

import java.util.List;

/** Receives the purchases found by a purchase query, with the query's response code. */
public interface PurchaseQueryCallback
{
    void a(List purchases, int responseCode);
}
