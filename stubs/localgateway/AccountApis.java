// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for my orders, tickets, refunds, coupons, profile, lists and settings,
// computed from its catalogue.
package localgateway;

class AccountApis {

    static void registerAll(LocalGateway gateway) {
    }
}
