/*
 * Supplies GraphqlRequestBuilder through Dagger's Factory interface, using one shared factory
 * whose get() returns a fresh builder with no arguments.
 */
package co.ralbemex.offrie.data.network.rest.graphql;

import dagger.internal.Factory;

public final class GraphqlRequestBuilder_Factory implements Factory<GraphqlRequestBuilder> {
    private static final GraphqlRequestBuilder_Factory INSTANCE = new GraphqlRequestBuilder_Factory();

    public static GraphqlRequestBuilder_Factory create() {
        return INSTANCE;
    }

    @Override
    public GraphqlRequestBuilder get() {
        return new GraphqlRequestBuilder();
    }
}
