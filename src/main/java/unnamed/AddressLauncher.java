package unnamed;

/** Opens the address picker of a purchase (the injected error/address part of the purchase page). */
public class AddressLauncher {
}
